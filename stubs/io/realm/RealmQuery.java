/*
 * Stand-in for Realm's RealmQuery (see Realm): filters objects on the value of a public field.
 */
package io.realm;

import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final RealmResults<E> results;

    RealmQuery(RealmResults<E> results) {
        this.results = results;
    }

    /**
     * Only public fields are found here; Realm matches any persisted field, private ones included.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        RealmResults<E> matches = new RealmResults<>();
        for (E object : results) {
            try {
                if (Objects.equals(object.getClass().getField(fieldName).get(object), value)) {
                    matches.add(object);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No public field " + fieldName, e);
            }
        }
        return new RealmQuery<>(matches);
    }

    public RealmResults<E> findAll() {
        RealmResults<E> all = new RealmResults<>();
        all.addAll(results);
        return all;
    }

    public E findFirst() {
        return results.isEmpty() ? null : results.get(0);
    }
}
