// Stand-in for Realm, a native engine: it keeps objects in memory by class and @PrimaryKey; writes apply at once.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;

public class Realm {

    private static RealmConfiguration defaultConfiguration;

    public static void setDefaultConfiguration(RealmConfiguration configuration) { defaultConfiguration = configuration; }

    public static Realm getDefaultInstance() { return new Realm(); }

    public void beginTransaction() { }

    public void commitTransaction() { }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        String key = object.getClass().getName();
        try {
            for (Field field : object.getClass().getFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) key += ":" + field.get(object);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        defaultConfiguration.objects.put(key, object);
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(defaultConfiguration.objects.values().stream().filter(clazz::isInstance).map(clazz::cast).toList());
    }
}
