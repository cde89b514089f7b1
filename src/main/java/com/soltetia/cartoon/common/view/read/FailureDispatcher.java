/*
 * Runs a failed image load's handling when subscribed. call passes the failed data source, plus
 * the URI, listener, entity, slice and image view stored on the owning ImageSubscriber, to
 * SliceReadView.handleLoadFailure. Nothing is emitted to the subscriber.
 */
package com.soltetia.cartoon.common.view.read;

import com.facebook.datasource.DataSource;

import rx.Observable;
import rx.Subscriber;

class FailureDispatcher implements Observable.OnSubscribe<String> {
    private final ImageSubscriber owner;
    private final DataSource dataSource;

    FailureDispatcher(final ImageSubscriber owner, final DataSource dataSource) {
        this.owner = owner;
        this.dataSource = dataSource;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        owner.readView.handleLoadFailure(dataSource, owner.uri, owner.listener, owner.entity, owner.sliceItem, owner.contentImage);
    }
}
