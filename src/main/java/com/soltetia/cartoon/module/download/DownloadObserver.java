/*
 * Turns java.util.Observer notifications from the download changer into typed callbacks, choosing
 * one by the payload's class. A String is taken as a removed download id and a DownFileInfo as a
 * progress update; both are delivered on the Android main thread. A HashMap whose "source" is
 * "async" delivers its "downloadInfo" entry on a new background thread. Other payloads are
 * dropped. Subclasses are registered through DownloadHelper2.addObserver.
 */
package com.soltetia.cartoon.module.download;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 下载管理者-观察者
 */
public abstract class DownloadObserver implements Observer {

    @Override
    public void update(Observable observable, final Object object) {
        // A null payload is ignored, as is any payload that matches none of the branches below.
        if(object == null){
            return;
        }
        // The Rx observable is used here only to switch threads. subscribeOn runs the OnSubscribe
        // body on the main thread, and since the body never emits anything, the empty subscribe()
        // serves only to trigger it.
        if(object instanceof String){
            //下载删除。
            rx.Observable.create(new rx.Observable.OnSubscribe<String>(){
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    onDownloadIdChanged(object.toString());
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        }else if(object instanceof MHRDownloadFileChanger.DownFileInfo){
            //下载进度
            rx.Observable.create(new rx.Observable.OnSubscribe<String>(){
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    MHRDownloadFileChanger.DownFileInfo downFileInfo = (MHRDownloadFileChanger.DownFileInfo)object;
                    if (downFileInfo != null) {
                        onDownloadInfoChanged(downFileInfo);
                    }

                }
            }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        }else if(object instanceof HashMap){
            //正在下载文件的信息。
            HashMap map = (HashMap) object;
            if (map == null) {
                return;
            }
            // Only maps tagged "async" are handled. They run on Schedulers.newThread, which makes
            // a fresh thread each time, so onAsyncDownloadInfo must not touch views.
            if ("async".equals(map.get("source"))) {
                rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        // The map value is cast without a type check; a missing entry gives null
                        // and is skipped.
                        MHRDownloadFileChanger.DownFileInfo downFileInfo = (MHRDownloadFileChanger.DownFileInfo) map.get("downFileInfo");
                        if (downFileInfo != null) {
                            onAsyncDownloadInfo(downFileInfo);
                        }
                    }
                }).subscribeOn(Schedulers.newThread()).subscribe();
            }
        }
    }

    /**
     * 当下载列表发生变化时（删除)。
     * @param downId 下载 id。
     * */
    public abstract void onDownloadIdChanged(String downId);
    /**
     * 下载中，实时更新下载进度。
     * @param downFileInfo 正在下载的信息，包括id和进度比例
     * */
    public abstract void onDownloadInfoChanged(MHRDownloadFileChanger.DownFileInfo downFileInfo);


    /**
     * 下载中，实时更新下载进度,非UI线程.
     * @param downFileInfo 正在下载的信息，包括id和进度比例
     * */
    public void onAsyncDownloadInfo(MHRDownloadFileChanger.DownFileInfo downFileInfo){};
}
