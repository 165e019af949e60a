/*
 * Carries out TaskDao's batch writes on task_table. Kind 0 inserts each LocalTaskEntity through
 * TaskDao's insert adapter, and any other kind deletes the rows whose uuid is in the list. call
 * always goes to run, which keeps each write between the same opening steps and a finally that
 * calls i.
 */
package app.db.dao;

import kotlin.Unit;
import t1.y_2;
import w1.f_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class TaskBatchWriteCallable implements Callable {
    /**
     * Holds LocalTaskEntity objects for kind 0 and uuid strings otherwise. TaskDao passes in a
     * copy of its caller's list.
     */
    public final List entities;
    public final int kind;
    public final TaskDao dao;

    public TaskBatchWriteCallable(TaskDao dao, ArrayList arrayList, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entities = arrayList;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }

    // Inserts the tasks when kind is 0, otherwise deletes the tasks with the given uuids.
    public final Unit run() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        TaskDao taskDao = this.dao;
        List list = this.entities;
        switch (kind) {
            case 0:
                y_2 roomDatabase = taskDao.database;
                roomDatabase.a();
                roomDatabase.a();
                w1.a_2 openHelper = roomDatabase.f().l();
                roomDatabase.e.d(openHelper);
                if (openHelper.r()) {
                    openHelper.k();
                } else {
                    openHelper.a();
                }
                try {
                    InsertAdapter insertAdapter = taskDao.insertAdapter;
                    f_2 acquire = insertAdapter.d();
                    try {
                        // One statement is reused for every entity, bound and then executed with
                        // t. An empty list runs no insert but still reaches the j call.
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            insertAdapter.bind(acquire, it.next());
                            acquire.t();
                        }
                    } finally {
                        insertAdapter.k(acquire);
                    }
                    roomDatabase.f().l().j();
                    return unit;
                } finally {
                    roomDatabase.i();
                }
            default:
                // The loop adds one ? per uuid, separated by commas: three uuids give DELETE FROM
                // task_table WHERE uuid IN (?,?,?), and an empty list gives IN ().
                StringBuilder builder = new StringBuilder("DELETE FROM task_table WHERE uuid IN (");
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    builder.append("?");
                    if (i < size - 1) {
                        builder.append(",");
                    }
                }
                String sql = builder.append(")").toString();
                y_2 roomDatabase2 = taskDao.database;
                roomDatabase2.a();
                roomDatabase2.b();
                // The statement is compiled and bound before the block opens, so only its f call
                // runs inside the try.
                f_2 compileStatement = roomDatabase2.f().l().g(sql);
                int i2 = 1;
                // Binding starts at 1 and follows list order, and the cast means this branch needs
                // String elements.
                for (String bindString : (List<String>) list) {
                    compileStatement.e(i2, bindString);
                    i2++;
                }
                y_2 roomDatabase3 = taskDao.database;
                roomDatabase3.a();
                roomDatabase3.a();
                w1.a_2 openHelper2 = roomDatabase3.f().l();
                roomDatabase3.e.d(openHelper2);
                if (openHelper2.r()) {
                    openHelper2.k();
                } else {
                    openHelper2.a();
                }
                try {
                    compileStatement.f();
                    roomDatabase3.f().l().j();
                    return unit;
                } finally {
                    roomDatabase3.i();
                }
        }
    }
}
