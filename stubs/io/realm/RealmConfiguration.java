// Stand-in for Realm's RealmConfiguration: it holds the in-memory store.
package io.realm;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmConfiguration {

    final Map<String, RealmObject> objects = new LinkedHashMap<>();

    public static class Builder {

        public Builder(Context context) { }

        /**
         * Ignored here; in Realm, name sets the database file name.
         */
        public Builder name(String name) { return this; }

        public Builder schemaVersion(long version) { return this; }

        public Builder deleteRealmIfMigrationNeeded() { return this; }

        public RealmConfiguration build() { return new RealmConfiguration(); }
    }
}
