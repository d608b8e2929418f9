/*
 * Each device's counter starts at 0 and gains one per round, so round one yields 1.
 */
package sims

import it.unibo.scafi.incarnations.BasicSimulationIncarnation._

class CountRounds extends AggregateProgram {
  override def main() = {
    rep(0)(x => x+1)
  };
}
