package dev.talladex.testsuite.core.proto;

import fc.a_2;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import qa.b_2;
import qa.c_2;
import qa.e0_2;
import qa.e1_2;
import qa.f0_2;
import qa.i0_2;
import qa.j0_2;
import qa.l_2;
import qa.p;
import qa.p1_2;
import qa.q1_2;
import qa.t0_2;
import qa.u0_2;
import qa.v1_2;
import qa.x_2;

public final class ReportsProto {
    private ReportsProto() {}

    public static void registerAllExtensions(x_2 registry) {}

    public static final class Reason extends j0_2 implements ReasonOrBuilder {
        private static final Reason DEFAULT_INSTANCE;
        private static volatile v1_2 PARSER;

        public static final int ID_FIELD_NUMBER = 1;
        private long id_;

        public static final int REASON_FIELD_NUMBER = 2;
        private String reason_;

        public static final int KEY_FIELD_NUMBER = 3;
        private String key_;

        private Reason() {
            this.reason_ = "";
            this.key_ = "";
        }

        @Override
        public long getId() {
            return this.id_;
        }

        private void setId(long value) {
            this.id_ = value;
        }

        private void clearId() {
            this.id_ = 0L;
        }

        @Override
        public String getReason() {
            return this.reason_;
        }

        @Override
        public l_2 getReasonBytes() {
            return l_2.j(this.reason_);
        }

        private void setReason(String value) {
            Objects.requireNonNull(value);
            this.reason_ = value;
        }

        private void clearReason() {
            this.reason_ = getDefaultInstance().getReason();
        }

        private void setReasonBytes(l_2 value) {
            b_2.checkByteStringIsUtf8(value);
            this.reason_ = value.y();
        }

        @Override
        public String getKey() {
            return this.key_;
        }

        @Override
        public l_2 getKeyBytes() {
            return l_2.j(this.key_);
        }

        private void setKey(String value) {
            Objects.requireNonNull(value);
            this.key_ = value;
        }

        private void clearKey() {
            this.key_ = getDefaultInstance().getKey();
        }

        private void setKeyBytes(l_2 value) {
            b_2.checkByteStringIsUtf8(value);
            this.key_ = value.y();
        }

        public static Reason parseFrom(l_2 data) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Reason parseFrom(l_2 data, x_2 extensionRegistry) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Reason parseFrom(byte[] data) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Reason parseFrom(byte[] data, x_2 extensionRegistry) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Reason parseFrom(InputStream input) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Reason parseFrom(InputStream input, x_2 extensionRegistry) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Reason parseDelimitedFrom(InputStream input) {
            return j0_2.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Reason parseDelimitedFrom(InputStream input,
                x_2 extensionRegistry) {
            return j0_2.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Reason parseFrom(p input) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Reason parseFrom(p input,
                x_2 extensionRegistry) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Reason parseFrom(ByteBuffer data) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Reason parseFrom(ByteBuffer data, x_2 extensionRegistry) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Reason prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.createBuilder(prototype));
        }

        // Runtime operations are selected by the ordinal of the requested method.
        @Override
        public final Object dynamicMethod(i0_2 method, Object arg0, Object arg1) {
            Object[] fields;
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    fields = new Object[] {"id_", "reason_", "key_"};
                    return j0_2.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0002\u0002\u0208\u0003\u0208", fields);
                case 3:
                    return new Reason();
                case 4:
                    return new Builder((a_2) null);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    v1_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (Reason.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new f0_2(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static Reason getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static v1_2 parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            j0_2.registerDefaultInstance(Reason.class, DEFAULT_INSTANCE = new Reason());
        }

        public static final class Builder extends e0_2 implements ReasonOrBuilder {
            private Builder() {
                super(Reason.DEFAULT_INSTANCE);
            }

            @Override
            public long getId() {
                return ((Reason) this.instance).getId();
            }

            public Builder setId(long value) {
                this.copyOnWrite();
                ((Reason) this.instance).setId(value);
                return this;
            }

            public Builder clearId() {
                this.copyOnWrite();
                ((Reason) this.instance).clearId();
                return this;
            }

            @Override
            public String getReason() {
                return ((Reason) this.instance).getReason();
            }

            @Override
            public l_2 getReasonBytes() {
                return ((Reason) this.instance).getReasonBytes();
            }

            public Builder setReason(String value) {
                this.copyOnWrite();
                ((Reason) this.instance).setReason(value);
                return this;
            }

            public Builder clearReason() {
                this.copyOnWrite();
                ((Reason) this.instance).clearReason();
                return this;
            }

            public Builder setReasonBytes(l_2 value) {
                this.copyOnWrite();
                ((Reason) this.instance).setReasonBytes(value);
                return this;
            }

            @Override
            public String getKey() {
                return ((Reason) this.instance).getKey();
            }

            @Override
            public l_2 getKeyBytes() {
                return ((Reason) this.instance).getKeyBytes();
            }

            public Builder setKey(String value) {
                this.copyOnWrite();
                ((Reason) this.instance).setKey(value);
                return this;
            }

            public Builder clearKey() {
                this.copyOnWrite();
                ((Reason) this.instance).clearKey();
                return this;
            }

            public Builder setKeyBytes(l_2 value) {
                this.copyOnWrite();
                ((Reason) this.instance).setKeyBytes(value);
                return this;
            }

            public Builder(a_2 unused) {
                this();
            }
        }
    }

    public interface ReasonOrBuilder extends q1_2 {
        @Override
        p1_2 getDefaultInstanceForType();

        long getId();

        String getReason();

        l_2 getReasonBytes();

        String getKey();

        l_2 getKeyBytes();

        @Override
        boolean isInitialized();
    }

    public static final class Reasons extends j0_2 implements ReasonsOrBuilder {
        private static final Reasons DEFAULT_INSTANCE;
        private static volatile v1_2 PARSER;
        public static final int REASONS_FIELD_NUMBER = 1;
        private u0_2 reasons_;

        private Reasons() {
            this.reasons_ = j0_2.emptyProtobufList();
        }

        @Override
        public List<Reason> getReasonsList() {
            return this.reasons_;
        }

        public List<? extends ReasonOrBuilder> getReasonsOrBuilderList() {
            return this.reasons_;
        }

        @Override
        public int getReasonsCount() {
            return this.reasons_.size();
        }

        @Override
        public Reason getReasons(int index) {
            return (Reason) this.reasons_.get(index);
        }

        public ReasonOrBuilder getReasonsOrBuilder(int index) {
            return (ReasonOrBuilder) this.reasons_.get(index);
        }

        private void ensureReasonsIsMutable() {
            u0_2 tmp = this.reasons_;
            if (!((c_2) tmp).y) {
                this.reasons_ = j0_2.mutableCopy(tmp);
            }
        }

        private void setReasons(int index, Reason value) {
            Objects.requireNonNull(value);
            this.ensureReasonsIsMutable();
            this.reasons_.set(index, value);
        }

        private void addReasons(Reason value) {
            Objects.requireNonNull(value);
            this.ensureReasonsIsMutable();
            this.reasons_.add(value);
        }

        private void addReasons(int index, Reason value) {
            Objects.requireNonNull(value);
            this.ensureReasonsIsMutable();
            this.reasons_.add(index, value);
        }

        private void addAllReasons(Iterable<? extends Reason> values) {
            this.ensureReasonsIsMutable();
            b_2.addAll(values, this.reasons_);
        }

        private void clearReasons() {
            this.reasons_ = j0_2.emptyProtobufList();
        }

        private void removeReasons(int index) {
            this.ensureReasonsIsMutable();
            this.reasons_.remove(index);
        }

        public static Reasons parseFrom(l_2 data) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Reasons parseFrom(l_2 data, x_2 extensionRegistry) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Reasons parseFrom(byte[] data) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Reasons parseFrom(byte[] data, x_2 extensionRegistry) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Reasons parseFrom(InputStream input) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Reasons parseFrom(InputStream input, x_2 extensionRegistry) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Reasons parseDelimitedFrom(InputStream input) {
            return j0_2.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Reasons parseDelimitedFrom(InputStream input, x_2 extensionRegistry) {
            return j0_2.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Reasons parseFrom(p input) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Reasons parseFrom(p input, x_2 extensionRegistry) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Reasons parseFrom(ByteBuffer data) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Reasons parseFrom(ByteBuffer data, x_2 extensionRegistry) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Reasons prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.createBuilder(prototype));
        }

        // Runtime operations are selected by the ordinal of the requested method.
        @Override
        public final Object dynamicMethod(i0_2 method, Object arg0, Object arg1) {
            Object[] fields;
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    fields = new Object[] {"reasons_", Reason.class};
                    return j0_2.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", fields);
                case 3:
                    return new Reasons();
                case 4:
                    return new Builder((a_2) null);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    v1_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (Reasons.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new f0_2(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static Reasons getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static v1_2 parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            j0_2.registerDefaultInstance(Reasons.class, DEFAULT_INSTANCE = new Reasons());
        }

        public static final class Builder extends e0_2 implements ReasonsOrBuilder {
            private Builder() {
                super(Reasons.DEFAULT_INSTANCE);
            }

            @Override
            public List<Reason> getReasonsList() {
                return Collections.unmodifiableList(((Reasons) this.instance)
                            .getReasonsList());
            }

            @Override
            public int getReasonsCount() {
                return ((Reasons) this.instance).getReasonsCount();
            }

            @Override
            public Reason getReasons(int index) {
                return ((Reasons) this.instance).getReasons(index);
            }

            public Builder setReasons(int index, Reason value) {
                this.copyOnWrite();
                ((Reasons) this.instance).setReasons(index, value);
                return this;
            }

            public Builder setReasons(int index, Reason.Builder builderForValue) {
                this.copyOnWrite();
                ((Reasons) this.instance).setReasons(index, (Reason) builderForValue.build_2());
                return this;
            }

            public Builder addReasons(Reason value) {
                this.copyOnWrite();
                ((Reasons) this.instance).addReasons(value);
                return this;
            }

            public Builder addReasons(int index, Reason value) {
                this.copyOnWrite();
                ((Reasons) this.instance).addReasons(index, value);
                return this;
            }

            public Builder addReasons(Reason.Builder builderForValue) {
                this.copyOnWrite();
                ((Reasons) this.instance).addReasons((Reason) builderForValue.build_2());
                return this;
            }

            public Builder addReasons(int index, Reason.Builder builderForValue) {
                this.copyOnWrite();
                ((Reasons) this.instance).addReasons(index, (Reason) builderForValue.build_2());
                return this;
            }

            public Builder addAllReasons(Iterable<? extends Reason> values) {
                this.copyOnWrite();
                ((Reasons) this.instance).addAllReasons(values);
                return this;
            }

            public Builder clearReasons() {
                this.copyOnWrite();
                ((Reasons) this.instance).clearReasons();
                return this;
            }

            public Builder removeReasons(int index) {
                this.copyOnWrite();
                ((Reasons) this.instance).removeReasons(index);
                return this;
            }

            public Builder(a_2 unused) {
                this();
            }
        }
    }

    public interface ReasonsOrBuilder extends q1_2 {
        @Override
        p1_2 getDefaultInstanceForType();

        List<Reason> getReasonsList();

        Reason getReasons(int index);

        int getReasonsCount();

        @Override
        boolean isInitialized();
    }

    public static final class CreateReport extends j0_2 implements CreateReportOrBuilder {
        private static final CreateReport DEFAULT_INSTANCE;
        private static volatile v1_2 PARSER;
        public static final int REPORT_FIELD_NUMBER = 1;
        private String report_;
        public static final int FINGERPRINT_FIELD_NUMBER = 2;
        private String fingerprint_;
        public static final int REASONIDS_FIELD_NUMBER = 3;
        private t0_2 reasonIds_;
        private int reasonIdsMemoizedSerializedSize;

        private CreateReport() {
            this.reasonIdsMemoizedSerializedSize = -1;
            this.report_ = "";
            this.fingerprint_ = "";
            this.reasonIds_ = j0_2.emptyLongList();
        }

        @Override
        public String getReport() {
            return this.report_;
        }

        @Override
        public l_2 getReportBytes() {
            return l_2.j(this.report_);
        }

        private void setReport(String value) {
            Objects.requireNonNull(value);
            this.report_ = value;
        }

        private void clearReport() {
            this.report_ = getDefaultInstance().getReport();
        }

        private void setReportBytes(l_2 value) {
            b_2.checkByteStringIsUtf8(value);
            this.report_ = value.y();
        }

        @Override
        public String getFingerprint() {
            return this.fingerprint_;
        }

        @Override
        public l_2 getFingerprintBytes() {
            return l_2.j(this.fingerprint_);
        }

        private void setFingerprint(String value) {
            Objects.requireNonNull(value);
            this.fingerprint_ = value;
        }

        private void clearFingerprint() {
            this.fingerprint_ = getDefaultInstance().getFingerprint();
        }

        private void setFingerprintBytes(l_2 value) {
            b_2.checkByteStringIsUtf8(value);
            this.fingerprint_ = value.y();
        }

        @Override
        public List<Long> getReasonIdsList() {
            return this.reasonIds_;
        }

        @Override
        public int getReasonIdsCount() {
            return ((e1_2) this.reasonIds_).A;
        }

        @Override
        public long getReasonIds(int index) {
            return ((e1_2) this.reasonIds_).j(index);
        }

        private void ensureReasonIdsIsMutable() {
            t0_2 tmp = this.reasonIds_;
            if (!((c_2) tmp).y) {
                this.reasonIds_ = j0_2.mutableCopy(tmp);
            }
        }

        private void setReasonIds(int index, long value) {
            this.ensureReasonIdsIsMutable();
            ((e1_2) this.reasonIds_).n(index, value);
        }

        private void addReasonIds(long value) {
            this.ensureReasonIdsIsMutable();
            ((e1_2) this.reasonIds_).g(value);
        }

        private void addAllReasonIds(Iterable<? extends Long> values) {
            this.ensureReasonIdsIsMutable();
            b_2.addAll(values, this.reasonIds_);
        }

        private void clearReasonIds() {
            this.reasonIds_ = j0_2.emptyLongList();
        }

        public static CreateReport parseFrom(l_2 data) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CreateReport parseFrom(l_2 data, x_2 extensionRegistry) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CreateReport parseFrom(byte[] data) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CreateReport parseFrom(byte[] data, x_2 extensionRegistry) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CreateReport parseFrom(InputStream input) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CreateReport parseFrom(InputStream input,
                x_2 extensionRegistry) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CreateReport parseDelimitedFrom(InputStream input) {
            return j0_2.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static CreateReport parseDelimitedFrom(InputStream input, x_2 extensionRegistry) {
            return j0_2.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CreateReport parseFrom(p input) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CreateReport parseFrom(p input, x_2 extensionRegistry) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CreateReport parseFrom(ByteBuffer data) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CreateReport parseFrom(ByteBuffer data, x_2 extensionRegistry) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(CreateReport prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.createBuilder(prototype));
        }

        // Runtime operations are selected by the ordinal of the requested method.
        @Override
        public final Object dynamicMethod(i0_2 method, Object arg0, Object arg1) {
            Object[] fields;
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    fields = new Object[] {"report_", "fingerprint_", "reasonIds_"};
                    return j0_2.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\u0001\0\u0001\u0208\u0002\u0208\u0003%", fields);
                case 3:
                    return new CreateReport();
                case 4:
                    return new Builder((a_2) null);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    v1_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (CreateReport.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new f0_2(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static CreateReport getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static v1_2 parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            j0_2.registerDefaultInstance(CreateReport.class, DEFAULT_INSTANCE = new CreateReport());
        }

        public static final class Builder extends e0_2 implements CreateReportOrBuilder {
            private Builder() {
                super(CreateReport.DEFAULT_INSTANCE);
            }

            @Override
            public String getReport() {
                return ((CreateReport) this.instance).getReport();
            }

            @Override
            public l_2 getReportBytes() {
                return ((CreateReport) this.instance).getReportBytes();
            }

            public Builder setReport(String value) {
                this.copyOnWrite();
                ((CreateReport) this.instance).setReport(value);
                return this;
            }

            public Builder clearReport() {
                this.copyOnWrite();
                ((CreateReport) this.instance).clearReport();
                return this;
            }

            public Builder setReportBytes(l_2 value) {
                this.copyOnWrite();
                ((CreateReport) this.instance).setReportBytes(value);
                return this;
            }

            @Override
            public String getFingerprint() {
                return ((CreateReport) this.instance).getFingerprint();
            }

            @Override
            public l_2 getFingerprintBytes() {
                return ((CreateReport) this.instance).getFingerprintBytes();
            }

            public Builder setFingerprint(String value) {
                this.copyOnWrite();
                ((CreateReport) this.instance).setFingerprint(value);
                return this;
            }

            public Builder clearFingerprint() {
                this.copyOnWrite();
                ((CreateReport) this.instance).clearFingerprint();
                return this;
            }

            public Builder setFingerprintBytes(l_2 value) {
                this.copyOnWrite();
                ((CreateReport) this.instance).setFingerprintBytes(value);
                return this;
            }

            @Override
            public List<Long> getReasonIdsList() {
                return Collections.unmodifiableList(((CreateReport) this.instance)
                            .getReasonIdsList());
            }

            @Override
            public int getReasonIdsCount() {
                return ((CreateReport) this.instance).getReasonIdsCount();
            }

            @Override
            public long getReasonIds(int index) {
                return ((CreateReport) this.instance).getReasonIds(index);
            }

            public Builder setReasonIds(int index, long value) {
                this.copyOnWrite();
                ((CreateReport) this.instance).setReasonIds(index, value);
                return this;
            }

            public Builder addReasonIds(long value) {
                this.copyOnWrite();
                ((CreateReport) this.instance).addReasonIds(value);
                return this;
            }

            public Builder addAllReasonIds(Iterable<? extends Long> values) {
                this.copyOnWrite();
                ((CreateReport) this.instance).addAllReasonIds(values);
                return this;
            }

            public Builder clearReasonIds() {
                this.copyOnWrite();
                ((CreateReport) this.instance).clearReasonIds();
                return this;
            }

            public Builder(a_2 unused) {
                this();
            }
        }
    }

    public interface CreateReportOrBuilder extends q1_2 {
        @Override
        p1_2 getDefaultInstanceForType();

        String getReport();

        l_2 getReportBytes();

        String getFingerprint();

        l_2 getFingerprintBytes();

        List<Long> getReasonIdsList();

        int getReasonIdsCount();

        long getReasonIds(int index);

        @Override
        boolean isInitialized();
    }

    public static final class Report extends j0_2 implements ReportOrBuilder {
        private static final Report DEFAULT_INSTANCE;
        private static volatile v1_2 PARSER;
        public static final int ID_FIELD_NUMBER = 1;
        private long id_;
        public static final int CREATEDAT_FIELD_NUMBER = 2;
        private long createdAt_;
        public static final int UPDATEDAT_FIELD_NUMBER = 3;
        private long updatedAt_;
        public static final int BODY_FIELD_NUMBER = 4;
        private String body_;
        public static final int REASONIDS_FIELD_NUMBER = 5;
        private t0_2 reasonIds_;
        private int reasonIdsMemoizedSerializedSize;
        public static final int ANSWER_FIELD_NUMBER = 6;
        private ReportAnswer answer_;

        private Report() {
            this.reasonIdsMemoizedSerializedSize = -1;
            this.body_ = "";
            this.reasonIds_ = j0_2.emptyLongList();
        }

        @Override
        public long getId() {
            return this.id_;
        }

        private void setId(long value) {
            this.id_ = value;
        }

        private void clearId() {
            this.id_ = 0L;
        }

        @Override
        public long getCreatedAt() {
            return this.createdAt_;
        }

        private void setCreatedAt(long value) {
            this.createdAt_ = value;
        }

        private void clearCreatedAt() {
            this.createdAt_ = 0L;
        }

        @Override
        public long getUpdatedAt() {
            return this.updatedAt_;
        }

        private void setUpdatedAt(long value) {
            this.updatedAt_ = value;
        }

        private void clearUpdatedAt() {
            this.updatedAt_ = 0L;
        }

        @Override
        public String getBody() {
            return this.body_;
        }

        @Override
        public l_2 getBodyBytes() {
            return l_2.j(this.body_);
        }

        private void setBody(String value) {
            Objects.requireNonNull(value);
            this.body_ = value;
        }

        private void clearBody() {
            this.body_ = getDefaultInstance().getBody();
        }

        private void setBodyBytes(l_2 value) {
            b_2.checkByteStringIsUtf8(value);
            this.body_ = value.y();
        }

        @Override
        public List<Long> getReasonIdsList() {
            return this.reasonIds_;
        }

        @Override
        public int getReasonIdsCount() {
            return ((e1_2) this.reasonIds_).A;
        }

        @Override
        public long getReasonIds(int index) {
            return ((e1_2) this.reasonIds_).j(index);
        }

        private void ensureReasonIdsIsMutable() {
            t0_2 tmp = this.reasonIds_;
            if (!((c_2) tmp).y) {
                this.reasonIds_ = j0_2.mutableCopy(tmp);
            }
        }

        private void setReasonIds(int index, long value) {
            this.ensureReasonIdsIsMutable();
            ((e1_2) this.reasonIds_).n(index, value);
        }

        private void addReasonIds(long value) {
            this.ensureReasonIdsIsMutable();
            ((e1_2) this.reasonIds_).g(value);
        }

        private void addAllReasonIds(Iterable<? extends Long> values) {
            this.ensureReasonIdsIsMutable();
            b_2.addAll(values, this.reasonIds_);
        }

        private void clearReasonIds() {
            this.reasonIds_ = j0_2.emptyLongList();
        }

        @Override
        public boolean hasAnswer() {
            return this.answer_ != null;
        }

        @Override
        public ReportAnswer getAnswer() {
            return this.answer_ == null ? ReportAnswer.getDefaultInstance() : this.answer_;
        }

        private void setAnswer(ReportAnswer value) {
            Objects.requireNonNull(value);
            this.answer_ = value;
        }

        private void mergeAnswer(ReportAnswer value) {
            Objects.requireNonNull(value);
            if (this.answer_ != null && this.answer_ != ReportAnswer.getDefaultInstance()) {
                this.answer_ = (ReportAnswer) ((ReportAnswer.Builder) ReportAnswer.newBuilder(
                            this.answer_).mergeFrom(value))
                            .buildPartial();
            } else {
                this.answer_ = value;
            }

        }

        private void clearAnswer() {
            this.answer_ = null;
        }

        public static Report parseFrom(l_2 data) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Report parseFrom(l_2 data, x_2 extensionRegistry) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Report parseFrom(byte[] data) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Report parseFrom(byte[] data, x_2 extensionRegistry) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Report parseFrom(InputStream input) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Report parseFrom(InputStream input, x_2 extensionRegistry) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Report parseDelimitedFrom(InputStream input) {
            return j0_2.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Report parseDelimitedFrom(InputStream input, x_2 extensionRegistry) {
            return j0_2.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Report parseFrom(p input) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Report parseFrom(p input, x_2 extensionRegistry) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Report parseFrom(ByteBuffer data) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Report parseFrom(ByteBuffer data, x_2 extensionRegistry) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Report prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.createBuilder(prototype));
        }

        // Runtime operations are selected by the ordinal of the requested method.
        @Override
        public final Object dynamicMethod(i0_2 method, Object arg0, Object arg1) {
            Object[] fields;
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    fields = new Object[] {"id_", "createdAt_", "updatedAt_", "body_", "reasonIds_", "answer_"};
                    return j0_2.newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\0\u0001\u0006\u0006\0\u0001\0\u0001\u0002\u0002\u0002\u0003\u0002\u0004\u0208\u0005%\u0006\t", fields);
                case 3:
                    return new Report();
                case 4:
                    return new Builder((a_2) null);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    v1_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (Report.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new f0_2(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static Report getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static v1_2 parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            j0_2.registerDefaultInstance(Report.class, DEFAULT_INSTANCE = new Report());
        }

        public static final class Builder extends e0_2 implements ReportOrBuilder {
            private Builder() {
                super(Report.DEFAULT_INSTANCE);
            }

            @Override
            public long getId() {
                return ((Report) this.instance).getId();
            }

            public Builder setId(long value) {
                this.copyOnWrite();
                ((Report) this.instance).setId(value);
                return this;
            }

            public Builder clearId() {
                this.copyOnWrite();
                ((Report) this.instance).clearId();
                return this;
            }

            @Override
            public long getCreatedAt() {
                return ((Report) this.instance).getCreatedAt();
            }

            public Builder setCreatedAt(long value) {
                this.copyOnWrite();
                ((Report) this.instance).setCreatedAt(value);
                return this;
            }

            public Builder clearCreatedAt() {
                this.copyOnWrite();
                ((Report) this.instance).clearCreatedAt();
                return this;
            }

            @Override
            public long getUpdatedAt() {
                return ((Report) this.instance).getUpdatedAt();
            }

            public Builder setUpdatedAt(long value) {
                this.copyOnWrite();
                ((Report) this.instance).setUpdatedAt(value);
                return this;
            }

            public Builder clearUpdatedAt() {
                this.copyOnWrite();
                ((Report) this.instance).clearUpdatedAt();
                return this;
            }

            @Override
            public String getBody() {
                return ((Report) this.instance).getBody();
            }

            @Override
            public l_2 getBodyBytes() {
                return ((Report) this.instance).getBodyBytes();
            }

            public Builder setBody(String value) {
                this.copyOnWrite();
                ((Report) this.instance).setBody(value);
                return this;
            }

            public Builder clearBody() {
                this.copyOnWrite();
                ((Report) this.instance).clearBody();
                return this;
            }

            public Builder setBodyBytes(l_2 value) {
                this.copyOnWrite();
                ((Report) this.instance).setBodyBytes(value);
                return this;
            }

            @Override
            public List<Long> getReasonIdsList() {
                return Collections.unmodifiableList(((Report) this.instance)
                            .getReasonIdsList());
            }

            @Override
            public int getReasonIdsCount() {
                return ((Report) this.instance).getReasonIdsCount();
            }

            @Override
            public long getReasonIds(int index) {
                return ((Report) this.instance).getReasonIds(index);
            }

            public Builder setReasonIds(int index, long value) {
                this.copyOnWrite();
                ((Report) this.instance).setReasonIds(index, value);
                return this;
            }

            public Builder addReasonIds(long value) {
                this.copyOnWrite();
                ((Report) this.instance).addReasonIds(value);
                return this;
            }

            public Builder addAllReasonIds(Iterable<? extends Long> values) {
                this.copyOnWrite();
                ((Report) this.instance).addAllReasonIds(values);
                return this;
            }

            public Builder clearReasonIds() {
                this.copyOnWrite();
                ((Report) this.instance).clearReasonIds();
                return this;
            }

            @Override
            public boolean hasAnswer() {
                return ((Report) this.instance).hasAnswer();
            }

            @Override
            public ReportAnswer getAnswer() {
                return ((Report) this.instance).getAnswer();
            }

            public Builder setAnswer(ReportAnswer value) {
                this.copyOnWrite();
                ((Report) this.instance).setAnswer(value);
                return this;
            }

            public Builder setAnswer(ReportAnswer.Builder builderForValue) {
                this.copyOnWrite();
                ((Report) this.instance).setAnswer((ReportAnswer) builderForValue.build_2());
                return this;
            }

            public Builder mergeAnswer(ReportAnswer value) {
                this.copyOnWrite();
                ((Report) this.instance).mergeAnswer(value);
                return this;
            }

            public Builder clearAnswer() {
                this.copyOnWrite();
                ((Report) this.instance).clearAnswer();
                return this;
            }

            public Builder(a_2 unused) {
                this();
            }
        }
    }

    public interface ReportOrBuilder extends q1_2 {
        @Override
        p1_2 getDefaultInstanceForType();

        long getId();

        long getCreatedAt();

        long getUpdatedAt();

        String getBody();

        l_2 getBodyBytes();

        List<Long> getReasonIdsList();

        int getReasonIdsCount();

        long getReasonIds(int index);

        boolean hasAnswer();

        ReportAnswer getAnswer();

        @Override
        boolean isInitialized();
    }

    public static final class ReportAnswer extends j0_2 implements ReportAnswerOrBuilder {
        private static final ReportAnswer DEFAULT_INSTANCE;
        private static volatile v1_2 PARSER;
        public static final int ID_FIELD_NUMBER = 1;
        private long id_;
        public static final int CREATEDAT_FIELD_NUMBER = 2;
        private long createdAt_;
        public static final int UPDATEDAT_FIELD_NUMBER = 3;
        private long updatedAt_;
        public static final int BODY_FIELD_NUMBER = 4;
        private String body_;
        public static final int AUTHOR_FIELD_NUMBER = 5;
        private String author_;

        private ReportAnswer() {
            this.body_ = "";
            this.author_ = "";
        }

        @Override
        public long getId() {
            return this.id_;
        }

        private void setId(long value) {
            this.id_ = value;
        }

        private void clearId() {
            this.id_ = 0L;
        }

        @Override
        public long getCreatedAt() {
            return this.createdAt_;
        }

        private void setCreatedAt(long value) {
            this.createdAt_ = value;
        }

        private void clearCreatedAt() {
            this.createdAt_ = 0L;
        }

        @Override
        public long getUpdatedAt() {
            return this.updatedAt_;
        }

        private void setUpdatedAt(long value) {
            this.updatedAt_ = value;
        }

        private void clearUpdatedAt() {
            this.updatedAt_ = 0L;
        }

        @Override
        public String getBody() {
            return this.body_;
        }

        @Override
        public l_2 getBodyBytes() {
            return l_2.j(this.body_);
        }

        private void setBody(String value) {
            Objects.requireNonNull(value);
            this.body_ = value;
        }

        private void clearBody() {
            this.body_ = getDefaultInstance().getBody();
        }

        private void setBodyBytes(l_2 value) {
            b_2.checkByteStringIsUtf8(value);
            this.body_ = value.y();
        }

        @Override
        public String getAuthor() {
            return this.author_;
        }

        @Override
        public l_2 getAuthorBytes() {
            return l_2.j(this.author_);
        }

        private void setAuthor(String value) {
            Objects.requireNonNull(value);
            this.author_ = value;
        }

        private void clearAuthor() {
            this.author_ = getDefaultInstance().getAuthor();
        }

        private void setAuthorBytes(l_2 value) {
            b_2.checkByteStringIsUtf8(value);
            this.author_ = value.y();
        }

        public static ReportAnswer parseFrom(l_2 data) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReportAnswer parseFrom(l_2 data, x_2 extensionRegistry) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReportAnswer parseFrom(byte[] data) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReportAnswer parseFrom(byte[] data, x_2 extensionRegistry) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReportAnswer parseFrom(InputStream input) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ReportAnswer parseFrom(InputStream input,
                x_2 extensionRegistry) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReportAnswer parseDelimitedFrom(InputStream input) {
            return j0_2.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ReportAnswer parseDelimitedFrom(InputStream input, x_2 extensionRegistry) {
            return j0_2.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReportAnswer parseFrom(p input) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ReportAnswer parseFrom(p input, x_2 extensionRegistry) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReportAnswer parseFrom(ByteBuffer data) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReportAnswer parseFrom(ByteBuffer data, x_2 extensionRegistry) {
            return j0_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ReportAnswer prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.createBuilder(prototype));
        }

        // Runtime operations are selected by the ordinal of the requested method.
        @Override
        public final Object dynamicMethod(i0_2 method, Object arg0, Object arg1) {
            Object[] fields;
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    fields = new Object[] {"id_", "createdAt_", "updatedAt_", "body_", "author_"};
                    return j0_2.newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\u0002\u0002\u0002\u0003\u0002\u0004\u0208\u0005\u0208", fields);
                case 3:
                    return new ReportAnswer();
                case 4:
                    return new Builder((a_2) null);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    v1_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (ReportAnswer.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new f0_2(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static ReportAnswer getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static v1_2 parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            j0_2.registerDefaultInstance(ReportAnswer.class, DEFAULT_INSTANCE = new ReportAnswer());
        }

        public static final class Builder extends e0_2 implements ReportAnswerOrBuilder {
            private Builder() {
                super(ReportAnswer.DEFAULT_INSTANCE);
            }

            @Override
            public long getId() {
                return ((ReportAnswer) this.instance).getId();
            }

            public Builder setId(long value) {
                this.copyOnWrite();
                ((ReportAnswer) this.instance).setId(value);
                return this;
            }

            public Builder clearId() {
                this.copyOnWrite();
                ((ReportAnswer) this.instance).clearId();
                return this;
            }

            @Override
            public long getCreatedAt() {
                return ((ReportAnswer) this.instance).getCreatedAt();
            }

            public Builder setCreatedAt(long value) {
                this.copyOnWrite();
                ((ReportAnswer) this.instance).setCreatedAt(value);
                return this;
            }

            public Builder clearCreatedAt() {
                this.copyOnWrite();
                ((ReportAnswer) this.instance).clearCreatedAt();
                return this;
            }

            @Override
            public long getUpdatedAt() {
                return ((ReportAnswer) this.instance).getUpdatedAt();
            }

            public Builder setUpdatedAt(long value) {
                this.copyOnWrite();
                ((ReportAnswer) this.instance).setUpdatedAt(value);
                return this;
            }

            public Builder clearUpdatedAt() {
                this.copyOnWrite();
                ((ReportAnswer) this.instance).clearUpdatedAt();
                return this;
            }

            @Override
            public String getBody() {
                return ((ReportAnswer) this.instance).getBody();
            }

            @Override
            public l_2 getBodyBytes() {
                return ((ReportAnswer) this.instance).getBodyBytes();
            }

            public Builder setBody(String value) {
                this.copyOnWrite();
                ((ReportAnswer) this.instance).setBody(value);
                return this;
            }

            public Builder clearBody() {
                this.copyOnWrite();
                ((ReportAnswer) this.instance).clearBody();
                return this;
            }

            public Builder setBodyBytes(l_2 value) {
                this.copyOnWrite();
                ((ReportAnswer) this.instance).setBodyBytes(value);
                return this;
            }

            @Override
            public String getAuthor() {
                return ((ReportAnswer) this.instance).getAuthor();
            }

            @Override
            public l_2 getAuthorBytes() {
                return ((ReportAnswer) this.instance).getAuthorBytes();
            }

            public Builder setAuthor(String value) {
                this.copyOnWrite();
                ((ReportAnswer) this.instance).setAuthor(value);
                return this;
            }

            public Builder clearAuthor() {
                this.copyOnWrite();
                ((ReportAnswer) this.instance).clearAuthor();
                return this;
            }

            public Builder setAuthorBytes(l_2 value) {
                this.copyOnWrite();
                ((ReportAnswer) this.instance).setAuthorBytes(value);
                return this;
            }

            public Builder(a_2 unused) {
                this();
            }
        }
    }

    public interface ReportAnswerOrBuilder extends q1_2 {
        @Override
        p1_2 getDefaultInstanceForType();

        long getId();

        long getCreatedAt();

        long getUpdatedAt();

        String getBody();

        l_2 getBodyBytes();

        String getAuthor();

        l_2 getAuthorBytes();

        @Override
        boolean isInitialized();
    }
}
