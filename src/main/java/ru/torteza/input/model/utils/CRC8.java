package ru.torteza.input.model.utils;

/**
 * CRC-8: polynomial 0x07, initial value 0, not reflected, no final xor.
 */
public final class CRC8 {

    private CRC8() {
    }

    public static int calc(byte[] data) {
        return calc(data, 0, data.length);
    }

    /**
     * @return the checksum of length bytes from offset, 0 to 255
     */
    public static int calc(byte[] data, int offset, int length) {
        int crc = 0;
        for (int i = offset; i < offset + length; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = ((crc & 0x80) != 0 ? (crc << 1) ^ 0x07 : crc << 1) & 0xFF;
            }
        }
        return crc;
    }
}
