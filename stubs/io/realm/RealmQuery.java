// Stand-in for Realm's RealmQuery over the in-memory Realm stand-in.
package io.realm;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    private final RealmConfiguration configuration;

    RealmQuery(Class<E> clazz, RealmConfiguration configuration) {
        this.clazz = clazz;
        this.configuration = configuration;
    }

    public E findFirst() {
        for (RealmObject object : configuration.objects.values()) {
            if (clazz.isInstance(object)) return clazz.cast(object);
        }
        return null;
    }
}
