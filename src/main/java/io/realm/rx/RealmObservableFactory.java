/*
 * Implements RxObservableFactory; equals and hashCode depend on the type alone. The constructor
 * builds three per-thread counter holders, one each for RealmResults, RealmList and RealmModel.
 */
package io.realm.rx;

import io.reactivex.BackpressureStrategy;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;

import java.util.IdentityHashMap;

/**
 * Every instance compares equal to every other, whatever allowInsideTransactionIterator was at
 * construction.
 */
public class RealmObservableFactory implements RxObservableFactory {
    static {
        BackpressureStrategy strategy = BackpressureStrategy.LATEST;
    }

    /**
     * Its map compares keys by reference (==), not by equals, as IdentityHashMap does.
     */
    private static class StrongReferenceCounter<K> {
        private StrongReferenceCounter() {
            new IdentityHashMap<>();
        }
    }

    public RealmObservableFactory(boolean allowInsideTransactionIterator) {
        // ThreadLocal calls initialValue once per thread on that thread's first get, so each
        // thread gets a separate counter.
        new ThreadLocal<StrongReferenceCounter<RealmResults>>() {
            @Override
            protected StrongReferenceCounter<RealmResults> initialValue() {
                return new StrongReferenceCounter<>();
            }
        };
        new ThreadLocal<StrongReferenceCounter<RealmList>>() {
            @Override
            protected StrongReferenceCounter<RealmList> initialValue() {
                return new StrongReferenceCounter<>();
            }
        };
        new ThreadLocal<StrongReferenceCounter<RealmModel>>() {
            @Override
            protected StrongReferenceCounter<RealmModel> initialValue() {
                return new StrongReferenceCounter<>();
            }
        };
    }

    @Override
    public boolean equals(Object obj) {
        // Also true for subclasses, and false for null, since instanceof is false on null.
        return obj instanceof RealmObservableFactory;
    }

    @Override
    public int hashCode() {
        // The hash is constant, so instances that compare equal always hash alike, as equals
        // requires.
        return 37;
    }

}
