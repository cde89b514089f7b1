// Stand-in for an RPC interface of the Alipay security SDK that alipaysdk-android 15.8.12 does not carry
// (obfuscated com.alipay.tscenter.biz.rpc.a.a_2). Its one call returns the gateway's JSON answer as a String;
// the operation type is the one of the served SDK's String-returning service in this family
// (deviceFp.BugTrackMessageService). Instances come from the SDK's RPC factory (mrpc.core.w.a(Class, aa)).
package com.alipay.tscenter.biz.rpc.a;

import com.alipay.mobile.framework.service.annotation.OperationType;

public interface a_2 {
    @OperationType("alipay.security.errorLog.collect")
    String a();
}
