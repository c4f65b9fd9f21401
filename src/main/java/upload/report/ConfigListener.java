package upload.report;

import upload.config.ConfigManager;

/** A policy that takes its settings from the current report config. */
public interface ConfigListener {

    void applyConfig(ConfigManager.ConfigReader reader);
}
