/*
 * Part of the backend replacement (stubs/server): writes the plain placeholder pictures the server
 * hands out as template previews and WeChat avatars (a coloured card with a lighter top band and
 * grey text lines), encoded as PNG with the JDK's zip classes only.
 */
package com.mellavel.stub;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Both pictures are built as rows of 8-bit RGB pixels, each row led by a zero filter byte, then
 * wrapped in the PNG signature and IHDR, one deflated IDAT and IEND chunks, each chunk carrying
 * its length and a CRC-32 over type and data.
 */
final class Png {

    private Png() {
    }

    static byte[] card(int width, int height, int rgb) {
        int band = height / 5;
        int light = mix(rgb, 0xFFFFFF, 0.55);
        byte[] raw = new byte[height * (width * 3 + 1)];
        int i = 0;
        for (int y = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                int c;
                if (y < band) {
                    c = rgb;
                } else if (x > width / 8 && x < width * 7 / 8 && ((y - band) / 6) % 3 == 1 && y < height - band / 2) {
                    c = 0xBDBDBD;
                } else {
                    c = y < band + 2 ? light : 0xFFFFFF;
                }
                raw[i++] = (byte) (c >> 16);
                raw[i++] = (byte) (c >> 8);
                raw[i++] = (byte) c;
            }
        }
        return encode(width, height, raw);
    }

    static byte[] solid(int size, int rgb) {
        byte[] raw = new byte[size * (size * 3 + 1)];
        int i = 0;
        for (int y = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        return encode(size, size, raw);
    }

    private static int mix(int a, int b, double t) {
        int r = (int) (((a >> 16) & 0xFF) * (1 - t) + ((b >> 16) & 0xFF) * t);
        int g = (int) (((a >> 8) & 0xFF) * (1 - t) + ((b >> 8) & 0xFF) * t);
        int bl = (int) ((a & 0xFF) * (1 - t) + (b & 0xFF) * t);
        return (r << 16) | (g << 8) | bl;
    }

    private static byte[] encode(int width, int height, byte[] raw) {
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});

            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.writeByte(8);
            h.writeByte(2);
            h.writeByte(0);
            h.writeByte(0);
            h.writeByte(0);
            chunk(png, "IHDR", header.toByteArray());

            ByteArrayOutputStream data = new ByteArrayOutputStream();
            DeflaterOutputStream deflater = new DeflaterOutputStream(data);
            deflater.write(raw);
            deflater.close();
            chunk(png, "IDAT", data.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] typeBytes = type.getBytes("US-ASCII");
        d.writeInt(data.length);
        d.write(typeBytes);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
