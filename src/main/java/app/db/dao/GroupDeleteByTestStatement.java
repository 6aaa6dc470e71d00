/*
 * Supplies the SQL text for the reusable statement that GroupDeleteByTestTask acquires, binds and
 * releases.
 */
package app.db.dao;

/**
 * Deletes every row of the 'group' table whose idTest equals the single bound parameter.
 */
public class GroupDeleteByTestStatement extends androidx.room.SharedSQLiteStatement {
        public GroupDeleteByTestStatement(GroupDaoImpl dao, androidx.room.RoomDatabase database) {super(database);}
        /**
         * The table name is quoted because GROUP is a reserved SQL keyword.
         */
        @Override
        public String createQuery() {return "DELETE FROM 'group' WHERE idTest = ?";}
    }
