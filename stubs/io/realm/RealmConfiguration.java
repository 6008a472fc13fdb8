/*
 * Stand-in for Realm's RealmConfiguration: names the in-memory store (see Realm) and carries the
 * initialData transaction run on its first open.
 */
package io.realm;

public class RealmConfiguration {

    final String name;
    final Realm.Transaction initialData;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.initialData = builder.initialData;
    }

    public static class Builder {

        private String name = "default.realm";
        private Realm.Transaction initialData;

        public Builder() {
        }

        /** The store's name: configurations with the same name share one store. */
        public Builder name(String name) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = name;
            return this;
        }

        /** Accepted for the callers; an in-memory store has no schema to migrate. */
        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Schema versions must be 0 or higher");
            }
            return this;
        }

        /** Accepted for the callers; an in-memory store never needs a migration. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        /** Run in a transaction when the store is first opened, and again after deleteRealm. */
        public Builder initialData(Realm.Transaction transaction) {
            this.initialData = transaction;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
