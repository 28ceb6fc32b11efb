// Stand-in for Realm's RealmQuery: the objects of one class in the in-memory Realm stand-in.
package io.realm;

import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final List<E> objects;

    RealmQuery(List<E> objects) {
        this.objects = objects;
    }

    public E findFirst() {
        return objects.isEmpty() ? null : objects.get(0);
    }
}
