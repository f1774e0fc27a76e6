/*
 * Process-wide event bus built on a single serialized PublishSubject, so events posted before a
 * subscription starts are never replayed. subscribe only returns a Disposable and does not track
 * it. A page must pass that Disposable to addSubscription under its own key for unSubscribe to
 * cancel it later. The map of groups is touched only inside synchronized methods.
 */
package com.dorreza.primarylibrary.commentlibrary.event;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：post 发布事件，subscribe 按事件类型订阅（在主线程回调）；
 * 订阅按订阅者（页面）归组保存，页面销毁时 unSubscribe 一并取消。
 */
public class RxBus {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private static volatile RxBus instance;

    /**
     * toSerialized lets post be called from several threads at once while the subject still
     * delivers events one at a time.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    /**
     * HashMap guarded by the synchronized methods. Keys are compared with equals and hashCode, and
     * each subscriber is held strongly until unSubscribe removes it.
     */
    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<Object, CompositeDisposable>();

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public static RxBus getDefault() { return getInstance(); }

    /**
     * 发布事件，只送达订阅了该类型（或其父类型）的订阅者
     */
    public void post(Object event) {
        // Delivery is asynchronous: observers receive the event later on the main thread even when
        // post runs there, and an event that no subscriber matches is dropped.
        bus.onNext(event);
    }

    public <T> Disposable subscribe(Class<T> eventType, Consumer<T> onNext, Consumer<Throwable> onError) {
        // If onNext throws, the error goes to onError and only that subscription ends; the bus and
        // other subscribers keep running.
        return bus.ofType(eventType).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    /**
     * This and toObservable are plain aliases of subscribe with identical behaviour.
     */
    public <T> Disposable doSubscribe(Class<T> eventType, Consumer<T> onNext, Consumer<Throwable> onError) { return subscribe(eventType, onNext, onError); }

    public <T> Disposable toObservable(Class<T> eventType, Consumer<T> onNext, Consumer<Throwable> onError) { return subscribe(eventType, onNext, onError); }

    /**
     * 保存订阅，归在订阅者名下
     */
    public synchronized void addSubscription(Object subscriber, Disposable disposable) {
        // A group is created the first time a subscriber adds a subscription.
        CompositeDisposable group = subscriptions.get(subscriber);
        if (group == null) {
            group = new CompositeDisposable();
            subscriptions.put(subscriber, group);
        }
        group.add(disposable);
    }

    /**
     * 取消订阅者名下的全部订阅
     */
    public synchronized void unSubscribe(Object subscriber) {
        // Removing before disposing means a later addSubscription for the same key starts a fresh
        // group. Adding to a disposed CompositeDisposable would dispose the new subscription at
        // once.
        CompositeDisposable group = subscriptions.remove(subscriber);
        if (group != null) {
            group.dispose();
        }
    }

    /**
     * This and unregister are aliases of unSubscribe; for an unknown subscriber they do nothing.
     */
    public void unsubscribe(Object subscriber) { unSubscribe(subscriber); }

    public void unregister(Object subscriber) { unSubscribe(subscriber); }
}
