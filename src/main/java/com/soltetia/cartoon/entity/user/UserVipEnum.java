package com.soltetia.cartoon.entity.user;

/**
 * Reordering or inserting entries shifts the ordinal() of every entry after the change.
 */
public enum UserVipEnum {
    
    /**阅币转成喜加*/
    GITF,
    /**充值乐币成喜加*/
    RECHARGE,
    /**阅读券转成喜加*/
    READ,
    /**折扣购买漫画得喜加*/
    DISCOUNT,
    /**抽奖得喜加*/
    DRAW,
    /**广告得喜加*/
    AD,

    //************List的Item
    /**阅币转成喜加成功展示内容*/
    GITF_SUC,
    /**阅币转成喜加失败展示内容*/
    GITF_FAIL,
    /**阅币转成喜加使用*/
    GITF_USE,
    /**阅读券转成喜加成功展示内容*/
    READ_SUC,
    /**阅读券转成喜加失败展示内容*/
    READ_FAIL,
    /**阅读券转成喜加使用*/
    READ_USE
    
}
