/*
 * Holds one RoomDatabase with the answer table's two prepared operations, an insertion adapter and
 * a shared SQL statement. Each is built once here and reused by callers through these public
 * fields.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.db.entity.AnswerEntity;

public final class AnswerDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<AnswerEntity> answerInsertAdapter;
    public final SharedSQLiteStatement answerDeleteStatement;

    public AnswerDao(RoomDatabase database) {
        this.database = database;
        answerInsertAdapter = new AnswerInsertionAdapter(this, database);
        answerDeleteStatement = new DeleteAnswersByTestQuery(this, database);
    }
}
