package app.db.dao;

import app.db.entity.MediaContainerEntity;
import x0.w.g;
import x0.w.q;
import x0.y.a.f;

public class MediaContainerInsertAdapter extends g {
    public MediaContainerInsertAdapter(MediaContainerDaoImpl mediaContainerDao_Impl, q qVar) {
        super(qVar);
    }

    /**
     * Both columns are always bound, with no null path. A row with an existing id is replaced
     * under INSERT OR REPLACE.
     */
    @Override 
    public void e(f fVar, Object obj) {
        MediaContainerEntity entity = (MediaContainerEntity) obj;
        fVar.s(1, entity.id);
        fVar.s(2, entity.idContent);
    }

    @Override 
    public String c() {
        return "INSERT OR REPLACE INTO `media_container` (`id`,`idContent`) VALUES (?,?)";
    }
}
