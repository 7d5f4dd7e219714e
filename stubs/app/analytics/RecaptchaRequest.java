package app.analytics;

/** Stand-in: a call that needs a reCAPTCHA token (Auth's RecaptchaCallWrapper); execute runs it with the token. */
public interface RecaptchaRequest {
    Object execute(String token);
}
