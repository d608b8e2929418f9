/*
 * Pairs each device's id with the largest id in its neighbourhood, itself included.
 */
package sims

import it.unibo.scafi.incarnations.BasicSimulationIncarnation._

class MaxId extends AggregateProgram {
  override def main() = {
    val maxId: Int = foldhood(Int.MinValue)((x, y) => Math.max(x,y))(nbr(mid()))
    (mid(), maxId)
  }
}
