package app.db.dao;

/**
 * Deletes every row of the 'group' table whose idTest equals the single bound parameter.
 */
public class DeleteStatsByTestStatement extends x0.w.a0 {
        public DeleteStatsByTestStatement(GroupDao dao, x0.w.q database) {super(database);}
        @Override
        public String c() {return "DELETE FROM 'group' WHERE idTest = ?";}
    }
