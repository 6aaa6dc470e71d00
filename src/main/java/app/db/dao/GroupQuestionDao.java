/*
 * Holds the database, a GroupQuestionLink insertion adapter and the delete-by-test statement. The
 * group-question callables use all three through the public fields.
 */
package app.db.dao;

import app.db.entity.GroupQuestionLink;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class GroupQuestionDao {
    public final RoomDatabase database;

    /**
     * Created once here and shared by every insert call, rather than built per call.
     */
    public final EntityInsertionAdapter<GroupQuestionLink> insertAdapter;

    public final SharedSQLiteStatement deleteStatement;

    /**
     * Both members share database, and deleteStatement expects one bound value, the test id.
     */
    public GroupQuestionDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new GroupQuestionInserter(this, database);
        this.deleteStatement = new GroupQuestionDeleteByTestStatement(this, database);
    }

}
