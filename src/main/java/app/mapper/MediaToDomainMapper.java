/*
 * Turns a MediaEntity row into a MediaKey by copying its id and media type id and decoding the
 * stored hash bytes into the key string. The result comes back wrapped as a kotlin.Result through
 * Results.box, and the stateless INSTANCE is shared.
 */
package app.mapper;

import app.db.entity.MediaEntity;
import app.domain.MediaKey;

import java.nio.charset.Charset;

public final class MediaToDomainMapper<T, R> implements io.reactivex.functions.Function {
    public static final MediaToDomainMapper INSTANCE = new MediaToDomainMapper<>();

    @Override
    public Object apply(Object o) {
        MediaEntity entity = (MediaEntity) o;
        long id = entity.id;
        byte[] keyData = entity.hash;
        // Key bytes are decoded with UTF-8. Decoding stored bytes with another
        // charset could produce a different key string.
        Charset charset = kotlin.text.Charsets.UTF_8;
        String key = new String(keyData, charset);
        long mediaTypeId = entity.mediaTypeId;
        // Only the key is converted here; both ids reach the MediaKey exactly as they are stored.
        MediaKey mediaKey = new MediaKey(id, key, mediaTypeId);
        return app.mapper.Results.box(mediaKey);
    }
}
