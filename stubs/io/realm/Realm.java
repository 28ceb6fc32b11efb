// Stand-in for Realm, whose engine is a native library that does not load on the JVM: it keeps objects
// in memory, in the default configuration, by class and @PrimaryKey. Writes take effect at once.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;

public class Realm {

    private static RealmConfiguration defaultConfiguration;
    private final RealmConfiguration configuration = defaultConfiguration;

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
        configuration.objects.put(key, object);
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(configuration.objects.values().stream().filter(clazz::isInstance).map(clazz::cast).toList());
    }
}
