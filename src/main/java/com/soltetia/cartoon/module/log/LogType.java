package com.soltetia.cartoon.module.log;

/**
 * The constant picks both the target file and which switch gates it in LogManager.
 */
public enum LogType {
    READING_PIC_ERROR,//阅读异常的日志
    ADS_ERROR,// 广告请求失败的日志
    ADS_REQUEST,// 广告请求的日志

    /**
     * Gated by the ad-log switch instead of the general one, and written to its own file.
     */
    REWARD_REQUEST;//激励广告组件相关日志
}
