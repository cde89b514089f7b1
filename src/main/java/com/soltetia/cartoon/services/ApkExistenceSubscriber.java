package com.soltetia.cartoon.services;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

class ApkExistenceSubscriber implements Observable.OnSubscribe<String> {

    final DownloadStatusListener listener;

    ApkExistenceSubscriber(final DownloadStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {

        File file = new File(listener.info.getDownFile());
        if (file.exists()) {
            listener.service.installApk(listener.info.getDownFile());
        }
    }
}
