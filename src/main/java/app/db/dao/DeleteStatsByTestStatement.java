package app.db.dao;

/**
 * Deletes every row of the 'group' table whose idTest equals the single bound parameter.
 */
public class DeleteStatsByTestStatement extends androidx.room.SharedSQLiteStatement {
        public DeleteStatsByTestStatement(GroupDaoImpl dao, androidx.room.RoomDatabase database) {super(database);}
        @Override
        public String createQuery() {return "DELETE FROM 'group' WHERE idTest = ?";}
    }
