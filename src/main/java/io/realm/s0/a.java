package io.realm.s0;

import io.reactivex.BackpressureStrategy;
import io.realm.t;
import io.realm.v;
import io.realm.z;

import java.util.IdentityHashMap;

/**
 * Every instance compares equal to every other, whatever allowInsideTransactionIterator was at
 * construction.
 */
public class a implements b_2 {
    static {
        BackpressureStrategy strategy = BackpressureStrategy.LATEST;
    }

    private static class d_2<K> {
        private d_2() {
            new IdentityHashMap<>();
        }
    }

    public a(boolean allowInsideTransactionIterator) {
        new ThreadLocal<d_2<z>>() {
            @Override
            protected d_2<z> initialValue() {
                return new d_2<>();
            }
        };
        new ThreadLocal<d_2<t>>() {
            @Override
            protected d_2<t> initialValue() {
                return new d_2<>();
            }
        };
        new ThreadLocal<d_2<v>>() {
            @Override
            protected d_2<v> initialValue() {
                return new d_2<>();
            }
        };
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof a;
    }

    @Override
    public int hashCode() {
        // The hash is constant, so instances that compare equal always hash alike, as equals
        // requires.
        return 37;
    }

}
