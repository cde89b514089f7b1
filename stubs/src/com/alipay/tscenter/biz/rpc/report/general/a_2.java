// Stand-in for an RPC interface of the Alipay security SDK that alipaysdk-android 15.8.12 does not carry
// (obfuscated com.alipay.tscenter.biz.rpc.report.general.a_2): the device data report, answered with a
// DataReportResult; the operation type is that of the served report.general.DataReportService.
// Instances come from the SDK's RPC factory (mrpc.core.w.a(Class, aa)).
package com.alipay.tscenter.biz.rpc.report.general;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public interface a_2 {
    @OperationType("alipay.security.device.data.report")
    DataReportResult a(DataReportRequest request);
}
