// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal EngineConfig, which no registry serves: only what the files call.
package analytics;

public interface EngineConfig {
}
