package app.db.dao;

import app.db.entity.GroupQuestionLink;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class GroupQuestionDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<GroupQuestionLink> insertAdapter;

    public final SharedSQLiteStatement deleteStatement;

    /**
     * Both members share qVar, and deleteStatement expects one bound value, the test id.
     */
    public GroupQuestionDao(RoomDatabase qVar) {
        this.database = qVar;
        this.insertAdapter = new GroupQuestionInserter(this, qVar);
        this.deleteStatement = new GroupQuestionDeleteByTestStatement(this, qVar);
    }

}
