/*
 * Encodes and decodes a five-string protobuf message with the protobuf runtime's coded streams.
 * Builder fills a five-slot array and build copies it, so later setter calls leave a built Request
 * unchanged. toByteArray writes the non-empty fields in field-number order into an exactly sized
 * array; parseFrom reads them back, leaving absent ones empty.
 */
package com.solbelix.protobufmodule;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * The message of request.proto, written out by hand in the protobuf wire format:
 * message Request { string domain = 1; string method = 2; string timeStamp = 3; string sign = 4; string content = 5; }
 */
public final class RequestOuterClass {

    public static final class Request {
        /**
         * Slot i holds field number i + 1, in the order domain, method, timeStamp, sign, content.
         */
        private final String[] fields;

        private Request(String[] fields) {
            this.fields = fields;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /** Empty strings are left out, as proto3 does. */
        public byte[] toByteArray() {
            try {
                int size = 0;
                for (int i = 0; i < fields.length; i++) {
                    if (!fields[i].isEmpty()) size += CodedOutputStream.computeStringSize(i + 1, fields[i]);
                }
                // Sized first so the array is exactly full; e.g. a domain "ab" alone takes 4
                // bytes: tag 0x0A, length 2, then the two chars.
                byte[] bytes = new byte[size];
                CodedOutputStream out = CodedOutputStream.newInstance(bytes);
                for (int i = 0; i < fields.length; i++) {
                    if (!fields[i].isEmpty()) out.writeString(i + 1, fields[i]);
                }
                // Throws if fewer bytes were written than computed.
                out.checkNoSpaceLeft();
                return bytes;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        public static Request parseFrom(byte[] data) throws IOException {
            CodedInputStream in = CodedInputStream.newInstance(data);
            String[] fields = {"", "", "", "", ""};
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                // The low three bits are the wire type, 2 meaning length-delimited; other field
                // numbers or types go to skipField, and a false result ends parsing.
                int number = tag >>> 3;
                // A repeated field keeps the last value; invalid UTF-8 throws.
                if (number >= 1 && number <= 5 && (tag & 7) == 2) fields[number - 1] = in.readStringRequireUtf8();
                else if (!in.skipField(tag)) break;
            }
            return new Request(fields);
        }

        public static final class Builder {
            private final String[] fields = {"", "", "", "", ""};

            public Builder setDomain(String value) {
                fields[0] = value;
                return this;
            }

            public Builder setMethod(String value) {
                fields[1] = value;
                return this;
            }

            public Builder setTimeStamp(String value) {
                fields[2] = value;
                return this;
            }

            public Builder setSign(String value) {
                fields[3] = value;
                return this;
            }

            public Builder setContent(String value) {
                fields[4] = value;
                return this;
            }

            public Request build() {
                return new Request(fields.clone());
            }
        }
    }
}
