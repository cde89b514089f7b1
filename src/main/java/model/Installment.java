/*
 * One installment option. The three lists start empty, not null, so callers can loop over them or
 * add to them at once.
 */
package model;

import java.util.ArrayList;

/**
 * 分期付款选项
 */
public class Installment {
    public String period;
    public String periods;
    public String value;
    public String rate;
    public ArrayList<String> rateList = new ArrayList<String>();
    public ArrayList<String> label = new ArrayList<String>();
    public String installCount;
    public String feeType;
    public ArrayList<String> banks = new ArrayList<String>();
}
