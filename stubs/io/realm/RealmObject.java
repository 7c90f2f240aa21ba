/*
 * Stand-in for Realm's RealmObject (see Realm): an object that knows the store holding it.
 */
package io.realm;

public abstract class RealmObject {

    Realm realm;

    /**
     * No transaction is required here, unlike Realm, which throws outside one.
     */
    public final void deleteFromRealm() {
        realm.objects.remove(this);
    }
}
