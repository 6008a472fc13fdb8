/*
 * Base for managers that own a Realm handle, taken from the app globals at construction and closed
 * by release. Subclasses call assertValid before each query, so use after release fails at once.
 * The nested AsyncTransactionOnSubscribe turns a Realm asynchronous transaction into an
 * Observable. It emits true and completes on success, signals an error on failure, and cancels the
 * transaction on unsubscribe.
 */
package com.belvotia.teenstweens.data;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmObject;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public abstract class BaseRealmManager {

    protected Realm mRealm;

    public BaseRealmManager(Context context) {

        mRealm = com.belvotia.teenstweens.App.globals(context).getRealm();
    }

    protected final void assertValid() {

        if (mRealm == null) {
            throw new IllegalStateException("This manager has been released, new instance required");
        }
    }

    /**
     * Call once, on the thread that created the manager. A second call throws NullPointerException
     * because mRealm is already null.
     */
    public void release() {

        mRealm.close();
        mRealm = null;
    }

    /**
     * Returns detached copies that stay readable after release; it must be called before release,
     * while mRealm is still set.
     */
    public <T extends RealmObject> List<T> copyFromRealm(Collection<? extends T> objects) {

        return mRealm.copyFromRealm(objects);
    }

    /**
     * Subclasses supply execute(Realm). The same object acts as the transaction, its success and
     * error callbacks, and the subscription body, so one instance serves one subscription.
     */
    protected abstract class AsyncTransactionOnSubscribe implements Realm.Transaction, Observable.OnSubscribe<Boolean>, Realm.Transaction.OnSuccess, Realm.Transaction.OnError {

        /**
         * Whichever of unsubscribe, success or error sets this first is the only one that acts.
         * For example, unsubscribing first cancels the task, and a later onSuccess then emits
         * nothing.
         */
        private AtomicBoolean mTaskFinished = new AtomicBoolean(false);

        private RealmAsyncTask mAsyncTask;
        private Subscriber<? super Boolean> mSubscriber;

        public AsyncTransactionOnSubscribe() {
        }

        @Override
        public void call(Subscriber<? super Boolean> subscriber) {

            mSubscriber = subscriber;
            // Realm runs execute on a background thread and delivers onSuccess or onError back on
            // the calling thread's looper.
            mAsyncTask = mRealm.executeTransactionAsync(this, this, this);
            mSubscriber.add(Subscriptions.create(new Action0() {

                @Override
                public void call() {

                    // test if already finished
                    if (mTaskFinished.compareAndSet(false, true)) {
                        mAsyncTask.cancel();
                    }
                }
            }));
        }

        @Override
        public void onSuccess() {
            // test if unsubscribed
            if (mTaskFinished.compareAndSet(false, true)) {
                if (!mSubscriber.isUnsubscribed()) {
                    mSubscriber.onNext(true);
                    mSubscriber.onCompleted();
                }
            }
        }

        @Override
        public void onError(Throwable error) {
            // test if unsubscribed
            if (mTaskFinished.compareAndSet(false, true)) {
                if (!mSubscriber.isUnsubscribed()) {
                    mSubscriber.onError(error);
                }
            }
        }
    }
}
