package app.mapper;

import app.db.entity.MediaEntity;
import app.domain.MediaKey;

import java.nio.charset.Charset;

public final class BlobToDomainMapper<T, R> implements io.reactivex.functions.Function {
    public static final BlobToDomainMapper INSTANCE = new BlobToDomainMapper<>();

    @Override
    public Object apply(Object o) {
        MediaEntity entity = (MediaEntity) o;
        long id = entity.id;
        byte[] keyData = entity.hash;
        // Key bytes are decoded with the charset held in a. Decoding stored bytes with another
        // charset could produce a different key string.
        Charset charset = kotlin.text.Charsets.UTF_8;
        String key = new String(keyData, charset);
        long size = entity.mediaTypeId;
        MediaKey mediaKey = new MediaKey(id, key, size);
        return app.mapper.Results.box(mediaKey);
    }
}
