package app.query;

import app.store.Registration;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Stand-in for Firestore's Query (the firestore library is not served here): a query over the
 * in-memory store, built with where/orderBy, listened to with addSnapshotListener. {@code c} and
 * {@code a} are the minified names of orderBy and addSnapshotListener that part of the app's code
 * uses.
 */
public class Query {
    public final ga.y_2 baseQuery;
    public final FirebaseFirestore store;

    public Query(ga.y_2 baseQuery, FirebaseFirestore store) {
        this.baseQuery = baseQuery;
        this.store = store;
    }

    public Query where(Filter filter) {
        return new Query(baseQuery.filter(filter), store);
    }

    /** Direction 1 is ascending, 2 descending. */
    public Query orderBy(String field, int direction) {
        return new Query(baseQuery.orderBy(field, direction), store);
    }

    public Query c(String field, int direction) {
        return orderBy(field, direction);
    }

    /** The listener gets the current result, then each changed result, on the main thread. */
    public Registration addSnapshotListener(EventListener listener) {
        return a(listener);
    }

    public ga.w_2 a(EventListener listener) {
        ga.q_2 client = store.i;
        ga.d_2 asyncListener = new ga.d_2(na.m_2.a, new ea.d_2(this, listener, 1));
        ga.z_2 queryListener = new ga.z_2(baseQuery, new z3.l_2(), asyncListener);
        client.d.b(new ga.p_2(client, queryListener, 0));
        return new ga.w_2(client, queryListener, asyncListener);
    }
}
