/*
 * Sums 1 per neighbour; foldhood also visits the device itself, which adds 0.
 */
package sims

import it.unibo.scafi.incarnations.BasicSimulationIncarnation._

class CountNeighboursExceptMyself extends AggregateProgram {
  override def main(): Int = {
    foldhood(0)(_ + _) {
      if (nbr(mid()) == mid()) {
        0
      }
      else {
        1
      }
    }     }
}
