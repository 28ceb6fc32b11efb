// Stand-in for Realm's RealmObject, the base of what the in-memory Realm stand-in stores.
package io.realm;

public abstract class RealmObject {
}
