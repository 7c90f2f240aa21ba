/*
 * Stand-in for the Realm database: an in-memory object store with only the members the app calls.
 * The served realm-android-library ships only Android native code, which cannot load under
 * Robolectric. Objects live as long as the process.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class Realm {

    private static final Realm defaultInstance = new Realm();

    final List<RealmObject> objects = new ArrayList<>();

    public static Realm getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Transactions do nothing here; real Realm throws IllegalStateException when createObject or a
     * delete runs outside one.
     */
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            E object = clazz.getConstructor().newInstance();
            object.realm = this;
            objects.add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a public no-argument constructor", e);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        RealmResults<E> all = new RealmResults<>();
        for (RealmObject object : objects) {
            if (clazz.isInstance(object)) {
                all.add(clazz.cast(object));
            }
        }
        return new RealmQuery<>(all);
    }
}
