package app.ka.m15;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
