package app.util;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * 全局共用的 Jackson ObjectMapper（线程安全，配置后只读使用）。
 * Unknown JSON fields are skipped, so server or cache data with more fields than an entity still
 * reads.
 */
public class ObjectMapperHolder {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    static {
        // Set in the static block, before getMapper can hand the mapper out; a later change would
        // affect every caller.
        MAPPER.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public static ObjectMapper getMapper() {
        return MAPPER;
    }
}
