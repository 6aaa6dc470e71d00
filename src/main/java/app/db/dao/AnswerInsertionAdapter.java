package app.db.dao;

import app.db.entity.AnswerEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class AnswerInsertionAdapter extends EntityInsertionAdapter {
  @Override
  public void bind(SupportSQLiteStatement stmt, Object o) {
    AnswerEntity value = (AnswerEntity) o;
    stmt.bindLong(1, value.id);
    stmt.bindLong(2, value.createdAt);
    stmt.bindLong(3, value.updatedAt);
    final int _tmp;
    // SQLite has no boolean type, so isCorrect is written as 1 for true and 0 for false.
    _tmp = value.isCorrect ? 1 : 0;
    stmt.bindLong(4, _tmp);
    stmt.bindLong(5, value.index);
    stmt.bindLong(6, value.idContent);
    stmt.bindLong(7, value.idQuestion);
  }

  public AnswerInsertionAdapter(AnswerDao answerDao, RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // INSERT OR REPLACE removes any row with a conflicting key first; the seven columns are listed
    // in the order bind fills positions 1 to 7.
    return "INSERT OR REPLACE INTO `answer` (`id`,`createdAt`,`updatedAt`,`isCorrect`,`index`,`idContent`,`idQuestion`) VALUES (?,?,?,?,?,?,?)";
  }
}
