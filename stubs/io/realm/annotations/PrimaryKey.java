// Stand-in for Realm's @PrimaryKey: the field that the in-memory Realm stand-in keys objects by.
package io.realm.annotations;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface PrimaryKey {
}
