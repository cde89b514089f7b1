/*
 * Reads the global AppConfig.DEFAULT_INDEX as the current connection: 1 is wifi, 2 to 4 are 2G to
 * 4G, -1 is no network and 0 is unknown. Wifi and 4G count as fast. getNetworkTypeName returns the
 * toString of the matching NetworkType constant, and any unlisted index is left as
 * NETWORK_UNKNOWN.
 */
package com.soltetia.cartoon.module.xfad;

import com.soltetia.cartoon.config.AppConfig;
import com.pelnonor.networkdetector.NetworkType;

public class NetworkUtil {

    /**
     * 是快网
     */
    public static boolean isFastNetwork(){
        if (AppConfig.DEFAULT_INDEX == 1||AppConfig.DEFAULT_INDEX == 4){
            return  true;
        }
        return false;
    }

    public static boolean isWifi(){
        if (AppConfig.DEFAULT_INDEX == 1){
            return  true;
        }
        return false;
    }



    public static String getNetworkTypeName(){
        NetworkType network = NetworkType.NETWORK_UNKNOWN;

        if (AppConfig.DEFAULT_INDEX == 2) {
            network = NetworkType.NETWORK_2G;
        } else if (AppConfig.DEFAULT_INDEX == 3) {
            network = NetworkType.NETWORK_3G;
        } else if (AppConfig.DEFAULT_INDEX == 4) {
              network = NetworkType.NETWORK_4G;
        } else if (AppConfig.DEFAULT_INDEX == -1) {
            network = NetworkType.NETWORK_NO;
        }else if (AppConfig.DEFAULT_INDEX == 1) {
            network = NetworkType.NETWORK_WIFI;
        } else if(AppConfig.DEFAULT_INDEX == 0){
            network = NetworkType.NETWORK_UNKNOWN;
        }

        return network.toString();
    }




}
