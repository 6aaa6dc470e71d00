package app.mapper;

import app.db.entity.MediaEntity;
import app.domain.MediaKey;

import java.nio.charset.Charset;

public final class BlobToDomainMapper<T, R> implements b1.b.t.d {
    public static final BlobToDomainMapper INSTANCE = new BlobToDomainMapper<>();

    @Override
    public Object a(Object o) {
        MediaEntity entity = (MediaEntity) o;
        long id = entity.id;
        byte[] keyData = entity.keyData;
        // Key bytes are decoded with the charset held in a. Decoding stored bytes with another
        // charset could produce a different key string.
        Charset charset = d1.w.a.a;
        String key = new String(keyData, charset);
        long size = entity.size;
        MediaKey mediaKey = new MediaKey(id, key, size);
        return new d1.h<>(mediaKey);
    }
}
