/*
 * Strategy interface that ranks candidates by an integer score.
 */
package codec;

/**
 * Scores a candidate; a higher score ranks it first.
 */
public interface ScoreProvider {
    int getScore(Object candidate);
}
