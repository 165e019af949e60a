/*
 * A base class whose three fields hold different types depending on which constructor ran. After
 * the RoomDatabase constructor, the class keeps a one-slot statement cache. acquireStatement
 * returns the lazily compiled shared statement while the AtomicBoolean is free and compiles a
 * fresh one otherwise; releaseStatement frees the slot only when given that shared statement. The
 * Context constructors back canResolveIntent and getMenuItemWrapper, which caches one wrapper per
 * support menu item in a map kept in lock. Each method casts the fields to the types its own
 * constructor stored.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.collection.SimpleArrayMap;
import androidx.lifecycle.X_2;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

import H.SupportMenuItem;
import K4.SettingsStore;
import k5.LazyValue;
import m3.Bindable;
import o5.Intrinsics;
import t1.RoomDatabase;
import app.logging.FlowUtils;
import w1.Statement;

public abstract class SharedStatement {
    public Object lock;
    public Serializable stmt$delegate;
    public Object database;

    /**
     * Allocates two floats per slot in lock and one int per slot in stmt$delegate; size 4 gives 8
     * floats and 4 ints.
     */
    public SharedStatement(int size) {
        lock = new float[size * 2];
        stmt$delegate = new int[size];
    }

    public SharedStatement(Context context) {
        this.database = context;
    }

    public SharedStatement(Context context, SettingsStore settings, String extra) {
        this.database = context;
        this.lock = settings;
        this.stmt$delegate = extra;
    }

    public SharedStatement(RoomDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        this.lock = new AtomicBoolean(false);
        this.stmt$delegate = FlowUtils.lazy(new X_2(4, this));
    }

    public final boolean canResolveIntent() {
        // Without a context the answer is false, and createIntent is never called.
        if ((Context) database == null) {
            return false;
        }
        Intent intent = createIntent();
        try {
            // Any exception during the lookup is swallowed, so the method returns false instead of
            // throwing.
            if (intent.resolveActivity(((Context) database).getPackageManager()) != null) {
                return true;
            }
        } catch (Throwable e) {
            // a failing lookup counts as not resolvable
        }
        return false;
    }

    public abstract Intent createIntent();

    public abstract String createSql();

    public final Statement acquireStatement() {
        ((RoomDatabase) this.database).assertNotMainThread();
        Statement stmt;
        // Only the caller that flips the flag from false to true gets the shared statement. A
        // second caller while it is held compiles its own statement, which releaseStatement will
        // not match.
        if (((AtomicBoolean) this.lock).compareAndSet(false, true)) {
            stmt = (Statement) ((LazyValue) this.stmt$delegate).getValue();
        } else {
            String sql = createSql();
            RoomDatabase db = (RoomDatabase) this.database;
            Intrinsics.checkNotNullParameter(sql, "sql");
            db.assertNotMainThread();
            db.assertNotSuspendingTransaction();
            stmt = db.getOpenHelper().getWritableDatabase().compileStatement(sql);
        }
        return stmt;
    }

    public final MenuItem getMenuItemWrapper(MenuItem item) {
        if (item instanceof SupportMenuItem) {
            SupportMenuItem supportItem = (SupportMenuItem) item;
            // The map is created on first use, because the Context-only constructor leaves lock
            // null.
            if ((SimpleArrayMap) lock == null) {
                lock = new SimpleArrayMap();
            }
            MenuItem wrapper = (MenuItem) ((SimpleArrayMap) lock).get(supportItem);
            // A new wrapper is cached so later calls for the same item return the same instance.
            // Items that are not SupportMenuItem are returned unchanged.
            if (wrapper == null) {
                wrapper = new MenuItemWrapper((Context) database, supportItem);
                ((SimpleArrayMap) lock).put(supportItem, wrapper);
            }
            return wrapper;
        }
        return item;
    }

    public final void releaseStatement(Statement statement) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        // Statements are compared by identity, so releasing a separately compiled statement leaves
        // the flag set.
        if (statement == (Statement) ((LazyValue) this.stmt$delegate).getValue()) {
            ((AtomicBoolean) this.lock).set(false);
        }
    }

    public abstract void reset();

    public abstract void bindArgs(Bindable p0);

    public abstract void onCreate();

    public abstract void onOpen();

    public abstract void prepare();

    public abstract void onClose();
}
