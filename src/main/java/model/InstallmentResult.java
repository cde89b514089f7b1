/*
 * Status fields plus the installment options; the list starts empty, not null.
 */
package model;

import java.util.ArrayList;

/**
 * 分期付款查询结果
 */
public class InstallmentResult {
    public String statusCode;
    public String code;
    public String message;
    public ArrayList<Installment> installments = new ArrayList<Installment>();
}
