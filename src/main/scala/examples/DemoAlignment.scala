/*
 * Runs an aggregate program that outputs each device's round count with a formatted testGsafe
 * value.
 */
package examples

import it.unibo.scafi.incarnations.BasicSimulationIncarnation._
import lib._
import sims.SensorDefinitions

object DemoAlignment extends AggregateProgram with SensorDefinitions with DomainAlignmentLib {

  def isSource = sense[Boolean]("source")

  /**
   * rep starts at 0, so the first round yields 1; "%6.2f" turns 3.14159 into "  3.14".
   */
  override def main(): (Int, String) = (rep(0)(x => x + 1),
    "%6.2f".format(testGsafe))

}
