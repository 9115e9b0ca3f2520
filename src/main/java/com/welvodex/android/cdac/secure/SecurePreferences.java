package com.welvodex.android.cdac.secure;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * {@link SharedPreferences} whose values are stored AES encrypted. The key is derived from the
 * package name and a random salt that is created once per installation. Keys stay readable, so
 * {@link #getAll()} lists them; values come back as strings there.
 */
public class SecurePreferences implements SharedPreferences {

    private static final String FILE = "secure_prefs";
    private static final String KEY_FILE = "secure_prefs_key";
    private static final String KEY_SALT = "salt";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    private final SharedPreferences mPreferences;
    private final SecretKeySpec mKey;

    public SecurePreferences(final Context context) {
        mPreferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        final SharedPreferences keyPreferences = context.getSharedPreferences(KEY_FILE, Context.MODE_PRIVATE);
        String salt = keyPreferences.getString(KEY_SALT, null);
        if (salt == null) {
            final byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            salt = CryptographyUtils.encode(bytes);
            keyPreferences.edit().putString(KEY_SALT, salt).commit();
        }
        try {
            mKey = new SecretKeySpec(CryptographyUtils.decode(
                    CryptographyUtils.generateAesSecretKey(context, CryptographyUtils.decode(salt))), "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Unable to create the preferences key", e);
        }
    }

    private String encrypt(final String value) {
        if (value == null) return null;
        try {
            final byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, mKey, new IvParameterSpec(iv));
            final byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            final byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return CryptographyUtils.encode(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Unable to encrypt", e);
        }
    }

    /** @return the plain value, or null when there is none or it can't be decrypted */
    private String decrypt(final String value) {
        if (value == null) return null;
        try {
            final byte[] data = CryptographyUtils.decode(value);
            final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, mKey, new IvParameterSpec(data, 0, IV_LENGTH));
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private String read(final String key) {
        return decrypt(mPreferences.getString(key, null));
    }

    @Override
    public Map<String, ?> getAll() {
        final Map<String, String> all = new HashMap<>();
        for (Map.Entry<String, ?> entry : mPreferences.getAll().entrySet()) {
            all.put(entry.getKey(), decrypt((String) entry.getValue()));
        }
        return all;
    }

    @Override
    public String getString(final String key, final String defValue) {
        final String value = read(key);
        return value != null ? value : defValue;
    }

    @Override
    public Set<String> getStringSet(final String key, final Set<String> defValues) {
        final String value = read(key);
        if (value == null) return defValues;
        final Set<String> set = new HashSet<>();
        for (String part : value.split("\u0000", -1)) {
            if (!part.isEmpty()) set.add(part);
        }
        return set;
    }

    @Override
    public int getInt(final String key, final int defValue) {
        final String value = read(key);
        return value != null ? Integer.parseInt(value) : defValue;
    }

    @Override
    public long getLong(final String key, final long defValue) {
        final String value = read(key);
        return value != null ? Long.parseLong(value) : defValue;
    }

    @Override
    public float getFloat(final String key, final float defValue) {
        final String value = read(key);
        return value != null ? Float.parseFloat(value) : defValue;
    }

    @Override
    public boolean getBoolean(final String key, final boolean defValue) {
        final String value = read(key);
        return value != null ? Boolean.parseBoolean(value) : defValue;
    }

    @Override
    public boolean contains(final String key) {
        return mPreferences.contains(key);
    }

    @Override
    public SharedPreferences.Editor edit() {
        return new Editor(mPreferences.edit());
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(final OnSharedPreferenceChangeListener listener) {
        mPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(final OnSharedPreferenceChangeListener listener) {
        mPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    private class Editor implements SharedPreferences.Editor {
        private final SharedPreferences.Editor mEditor;

        Editor(final SharedPreferences.Editor editor) {
            mEditor = editor;
        }

        @Override
        public SharedPreferences.Editor putString(final String key, final String value) {
            if (value == null) mEditor.remove(key);
            else mEditor.putString(key, encrypt(value));
            return this;
        }

        @Override
        public SharedPreferences.Editor putStringSet(final String key, final Set<String> values) {
            return putString(key, values == null ? null : String.join("\u0000", values));
        }

        @Override
        public SharedPreferences.Editor putInt(final String key, final int value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public SharedPreferences.Editor putLong(final String key, final long value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public SharedPreferences.Editor putFloat(final String key, final float value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public SharedPreferences.Editor putBoolean(final String key, final boolean value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public SharedPreferences.Editor remove(final String key) {
            mEditor.remove(key);
            return this;
        }

        @Override
        public SharedPreferences.Editor clear() {
            mEditor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            return mEditor.commit();
        }

        @Override
        public void apply() {
            mEditor.apply();
        }
    }
}
