package com.fendevo.android.core.auth;

import com.fendevo.android.core.app.IncrowdException;

import org.koin.java.KoinJavaComponent;

import java.io.Serializable;

/**
 * A user known on this device: the name it logs in with, the ids the API gave it, its fast-auth
 * module and its password, which is stored only encrypted.
 */
public class User implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Failed attempts after which the password is no longer checked (code 25). */
    private static final int MAX_ATTEMPTS = 5;

    private final String userName;
    private int apiUserId = -1;
    private int apiWhitelabelId = -1;
    /** The plain password while it is known in memory; never stored. */
    private transient String password;
    private String encryptedPassword = "";
    private String randomSalt = "";
    private String authModuleKey;
    private int attemptsCount;
    private boolean offerAuthModule = true;
    private boolean notificationAvailable = true;

    public User(String userName) {
        this.userName = userName;
    }

    public String getUserName() { return userName; }

    public int getApiUserId() { return apiUserId; }

    public void setApiUserId(int apiUserId) { this.apiUserId = apiUserId; }

    public int getApiWhitelabelId() { return apiWhitelabelId; }

    public void setApiWhitelabelId(int apiWhitelabelId) { this.apiWhitelabelId = apiWhitelabelId; }

    public String getPassword() { return password; }

    public void setPassword(String password) { this.password = password; }

    /** @return the password, or "" when it is not known */
    public String getPasswordNotNull() { return password != null ? password : ""; }

    /** @return true when the plain password is known in memory */
    public boolean isDecrypted() { return password != null; }

    public String getEncryptedPassword() { return encryptedPassword; }

    public void setEncryptedPassword(String encryptedPassword) { this.encryptedPassword = encryptedPassword; }

    public String getRandomSalt() { return randomSalt; }

    public void setRandomSalt(String randomSalt) { this.randomSalt = randomSalt; }

    /** @return the key of the auth module that encrypted the password, or null */
    public String getAuthModuleKey() { return authModuleKey; }

    public void setAuthModuleKey(String authModuleKey) { this.authModuleKey = authModuleKey; }

    public boolean getHasAuthModule() { return authModuleKey != null; }

    public int getAttemptsCount() { return attemptsCount; }

    public void setAttemptsCount(int attemptsCount) { this.attemptsCount = attemptsCount; }

    public void increaseFailAttempts() { attemptsCount++; }

    public void cleanFailAttempts() { attemptsCount = 0; }

    /** @return true when the user should be offered an auth module after the next login */
    public boolean getOfferAuthModule() { return offerAuthModule; }

    public boolean isOfferAuthModule() { return offerAuthModule; }

    public void setOfferAuthModule(boolean offerAuthModule) { this.offerAuthModule = offerAuthModule; }

    public boolean isNotificationAvailable() { return notificationAvailable; }

    public void setNotificationAvailable(boolean notificationAvailable) { this.notificationAvailable = notificationAvailable; }

    /**
     * Drops the auth module and the password it encrypted.
     */
    public void resetAuthModule() {
        authModuleKey = null;
        encryptedPassword = "";
        attemptsCount = 0;
    }

    /**
     * Checks a password against the known one, counting failures.
     *
     * @return true if it matches
     * @throws IncrowdException code 25 once {@link #MAX_ATTEMPTS} checks have failed
     */
    public boolean checkPassword(String password) {
        if (attemptsCount >= MAX_ATTEMPTS) {
            throw new IncrowdException(25);
        }
        if (this.password != null && this.password.equals(password)) {
            cleanFailAttempts();
            return true;
        }
        increaseFailAttempts();
        return false;
    }

    /**
     * Saves this user in the app's user storage.
     *
     * @return true if it was written
     */
    public boolean save() {
        return KoinJavaComponent.<PreferencesUserStorage>get(PreferencesUserStorage.class).save(this);
    }
}
